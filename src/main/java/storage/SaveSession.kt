package storage

import config.ServerConfig

/** Keeps the client as the server now has it, after a session was verified. */
fun SessionStorage.saveSession() = ServerConfig.reload()
