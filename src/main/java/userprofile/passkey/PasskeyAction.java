/*
 * The two choices in each passkey row's menu, handled in PasskeyRowKt.
 */
package userprofile.passkey;

public enum PasskeyAction

{
    Rename,
    Remove,
}
