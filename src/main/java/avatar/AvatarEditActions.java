package avatar;

/**
 * Groups the three avatar edit callbacks, which compare equal when all three callbacks are equal.
 */
final class AvatarEditActions {
    private final Nh.a_2 onChoosePhoto;
    private final Nh.a_2 onRemovePhoto;
    private final Nh.a_2 onTakePhoto;

    /**
     * The parameter order, take, choose, remove, differs from the field declaration order.
     */
    public AvatarEditActions(Nh.a_2 onTakePhoto, Nh.a_2 onChoosePhoto, Nh.a_2 onRemovePhoto) {
        this.onTakePhoto = onTakePhoto;
        this.onChoosePhoto = onChoosePhoto;
        this.onRemovePhoto = onRemovePhoto;
    }

    public final Nh.a_2 getOnChoosePhoto() {
        return this.onChoosePhoto;
    }

    public final Nh.a_2 getOnRemovePhoto() {
        return this.onRemovePhoto;
    }

    public final Nh.a_2 getOnTakePhoto() {
        return this.onTakePhoto;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvatarEditActions)) {
            return false;
        }
        AvatarEditActions avatarEditActions = (AvatarEditActions) obj;
        return Oh.s_2.c(this.onTakePhoto, avatarEditActions.onTakePhoto) && Oh.s_2.c(this.onChoosePhoto, avatarEditActions.onChoosePhoto) && Oh.s_2.c(this.onRemovePhoto, avatarEditActions.onRemovePhoto);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on every field, so all three callbacks must be non-null.
        return (((this.onTakePhoto.hashCode() * 31) + this.onChoosePhoto.hashCode()) * 31) + this.onRemovePhoto.hashCode();
    }

    @Override
    public String toString() {
        Nh.a_2 takePhoto = this.onTakePhoto;
        Nh.a_2 choosePhoto = this.onChoosePhoto;
        return "AvatarEditActions(onTakePhoto=" + takePhoto + ", onChoosePhoto=" + choosePhoto + ", onRemovePhoto=" + this.onRemovePhoto + ")";
    }
}
