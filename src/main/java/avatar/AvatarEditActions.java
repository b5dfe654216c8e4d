/*
 * Holds three photo actions: take, choose and remove. The constructor, equals, hashCode and
 * toString all use that same order. hashCode calls hashCode on each field, so a null action throws
 * NullPointerException there. For field hashes a, b and c, it gives 961a + 31b + c, and the int
 * arithmetic wraps on overflow.
 */
package avatar;

final class AvatarEditActions {
    private final kotlin.jvm.functions.Function0 onChoosePhoto;
    private final kotlin.jvm.functions.Function0 onRemovePhoto;
    private final kotlin.jvm.functions.Function0 onTakePhoto;

    public AvatarEditActions(kotlin.jvm.functions.Function0 onTakePhoto, kotlin.jvm.functions.Function0 onChoosePhoto, kotlin.jvm.functions.Function0 onRemovePhoto) {
        this.onTakePhoto = onTakePhoto;
        this.onChoosePhoto = onChoosePhoto;
        this.onRemovePhoto = onRemovePhoto;
    }

    public final kotlin.jvm.functions.Function0 getOnChoosePhoto() {
        return this.onChoosePhoto;
    }

    public final kotlin.jvm.functions.Function0 getOnRemovePhoto() {
        return this.onRemovePhoto;
    }

    public final kotlin.jvm.functions.Function0 getOnTakePhoto() {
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
        // Each action is compared with Oh.s_2.c, not with ==, so two holders can be equal even
        // when they do not share the same Function0 instances.
        return Oh.s_2.c(this.onTakePhoto, avatarEditActions.onTakePhoto) && Oh.s_2.c(this.onChoosePhoto, avatarEditActions.onChoosePhoto) && Oh.s_2.c(this.onRemovePhoto, avatarEditActions.onRemovePhoto);
    }

    @Override
    public int hashCode() {
        return (((this.onTakePhoto.hashCode() * 31) + this.onChoosePhoto.hashCode()) * 31) + this.onRemovePhoto.hashCode();
    }

    @Override
    public String toString() {
        kotlin.jvm.functions.Function0 takePhoto = this.onTakePhoto;
        kotlin.jvm.functions.Function0 choosePhoto = this.onChoosePhoto;
        return "AvatarEditActions(onTakePhoto=" + takePhoto + ", onChoosePhoto=" + choosePhoto + ", onRemovePhoto=" + this.onRemovePhoto + ")";
    }
}
