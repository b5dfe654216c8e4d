/*
 * Gives every test one call that starts an AuthServer and points ServerConfig.baseUrl at it before
 * any SDK request is made.
 */
package authserver

import config.ServerConfig
import storage.SessionStorage
import storage.StorageKey

/** Starts the stand-in server as the SDK's server, with no device token left from an earlier test. */
fun startSdkServer(): AuthServer = AuthServer().start().also {
    ServerConfig.baseUrl = it.url
    SessionStorage.remove(StorageKey.DEVICE_TOKEN)
}
