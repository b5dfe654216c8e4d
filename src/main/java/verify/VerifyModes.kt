package verify

/** The verify sheet's mode under the names its callers use. */
typealias Mode = VerifyBottomSheetMode

typealias VerificationMode = VerifyBottomSheetMode
