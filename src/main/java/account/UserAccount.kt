package account

import app.generictypes.ApiResult
import network.paginated.AppConfig
import user.User

/** Sets the signed-in user's new password; other sessions end when the flow asks for it. */
suspend fun User.requestReset(flow: User.ResetFlow): ApiResult<User> =
    AppConfig.userApi.resetPassword(
        mapOf(
            "current_password" to flow.currentPassword,
            "password" to flow.password,
            "sign_out_of_other_sessions" to flow.signOutOfOtherSessions,
        ),
    )
