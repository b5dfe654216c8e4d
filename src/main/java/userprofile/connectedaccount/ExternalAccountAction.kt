package userprofile.connectedaccount

/** Keys of the connected-account row's menu. */
enum class ExternalAccountAction { Reconnect, Remove }
