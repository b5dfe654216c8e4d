/*
 * Holds three int values and a flag that decide how avatar editing is shown; the constructor takes
 * editContentDescription first, which differs from the field declaration order. equals compares
 * all four fields. hashCode uses Integer.hashCode(x) = x and Boolean.hashCode, which is 1231 for
 * true and 1237 for false. For (1, 2, 3, true) it gives ((1·31 + 2)·31 + 3)·31 + 1231 = 33037.
 */
package avatar;

final class AvatarEditConfiguration {
    private final int choosePhotoText;
    private final int editContentDescription;
    private final int removePhotoText;
    private final boolean showRemovePhoto;

    public AvatarEditConfiguration(int editContentDescription, int choosePhotoText, int removePhotoText, boolean showRemovePhoto) {
        this.editContentDescription = editContentDescription;
        this.choosePhotoText = choosePhotoText;
        this.removePhotoText = removePhotoText;
        this.showRemovePhoto = showRemovePhoto;
    }

    public final int getChoosePhotoText() {
        return this.choosePhotoText;
    }

    public final int getEditContentDescription() {
        return this.editContentDescription;
    }

    public final int getRemovePhotoText() {
        return this.removePhotoText;
    }

    public final boolean getShowRemovePhoto() {
        return this.showRemovePhoto;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvatarEditConfiguration)) {
            return false;
        }
        AvatarEditConfiguration avatarEditConfiguration = (AvatarEditConfiguration) obj;
        return this.editContentDescription == avatarEditConfiguration.editContentDescription && this.choosePhotoText == avatarEditConfiguration.choosePhotoText && this.removePhotoText == avatarEditConfiguration.removePhotoText && this.showRemovePhoto == avatarEditConfiguration.showRemovePhoto;
    }

    @Override
    public int hashCode() {
        return (((((Integer.hashCode(this.editContentDescription) * 31) + Integer.hashCode(this.choosePhotoText)) * 31) + Integer.hashCode(this.removePhotoText)) * 31) + Boolean.hashCode(this.showRemovePhoto);
    }

    @Override
    public String toString() {
        int description = this.editContentDescription;
        int chooseText = this.choosePhotoText;
        // toString lists the fields in constructor order, not in declaration order.
        return "AvatarEditConfiguration(editContentDescription=" + description + ", choosePhotoText=" + chooseText + ", removePhotoText=" + this.removePhotoText + ", showRemovePhoto=" + this.showRemovePhoto + ")";
    }
}
