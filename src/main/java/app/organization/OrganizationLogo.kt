/*
 * Serializable organization record whose creation and logo upload both go through
 * AppConfig.organizationApi, each returning the server's answer as an ApiResult holding the
 * record; the JSON field image_url is read into imageUrl.
 */
package app.organization

import app.generictypes.ApiResult
import java.io.File
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import network.paginated.AppConfig

/** An organization the user created, with its logo. */
@Serializable
data class OrganizationLogo(
    val id: String,
    val name: String,
    val slug: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
) {
    /**
     * Same value as id; uploadOrganizationLogo sends it to name the organization being updated.
     */
    val organizationId: String get() = id

    companion object {
        /** Creates the organization on the server, with the signed-in user as its member. */
        suspend fun create(name: String, slug: String): ApiResult<OrganizationLogo> = AppConfig.organizationApi.create(name, slug)
    }
}

/** Sets the organization's logo from the file. */
suspend fun uploadOrganizationLogo(logo: OrganizationLogo, file: File): ApiResult<OrganizationLogo> =
    AppConfig.organizationApi.uploadLogo(logo.organizationId, file)
