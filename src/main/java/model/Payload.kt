package model

/** What a ready view shows. */
class Payload
