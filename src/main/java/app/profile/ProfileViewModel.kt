/*
 * Drives a profile screen's edits (uploading or deleting a profile image, and saving name and
 * email) and exposes their progress as one ProfileState flow. Each public action passes
 * withAuthenticatedUser a callback that writes an Error state and a block that receives a User and
 * launches a coroutine in viewModelScope. Each path reaches Loading and calls the remote
 * operation, and on success calls refreshUser before ending in Success or Error. All actions share
 * mutableState, so whichever action writes last decides the visible state, and reset returns it to
 * Idle.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.withAuthenticatedUser
import app.generictypes.ApiResult
import app.generictypes.errorMessage
import logging.AppLogger
import user.User
import app.user.deleteImage
import app.user.refreshUser
import app.user.updateUser
import app.user.uploadImage
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** View model for profile management operations. */
class ProfileViewModel : ViewModel() {
    
    /**
     * Idle is the starting and reset value. Loading, Success and Error are written by the actions,
     * and Error carries a message whose prefix names the step that failed.
     */
    sealed interface ProfileState {
        data object Idle : ProfileState
        data object Loading : ProfileState
        data object Success : ProfileState
        data class Error(val message: String) : ProfileState
    }
    
    /**
     * Only this class can write the state. Observers read the same flow through readOnlyState,
     * which gives them no write access.
     */
    private val mutableState = MutableStateFlow<ProfileState>(ProfileState.Idle)
    /** State of the profile edit flow. */
    val readOnlyState: StateFlow<ProfileState> = mutableState.asStateFlow()
    
    /**
     * If the fallback runs, the state goes straight to Error without passing through Loading,
     * because this path sets Loading only inside the launched coroutine.
     */
    fun uploadProfileImage(file: File) {
        withAuthenticatedUser({
            reportImageNotAuthenticated()
        }) { user ->
            uploadImageForUser(file, user)
        }
    }

    fun deleteProfileImage() {
        withAuthenticatedUser({
            reportNotAuthenticated()
        }) { user ->
            deleteImageForUser(user)
        }
    }

    /**
     * Clears a finished Success or Error, for example after the screen has shown it, so the next
     * action starts from Idle.
     */
    fun reset() {
        mutableState.value = ProfileState.Idle
    }

    /** Saves the user's first name, last name, and email, refreshing state on success or failure. */
    fun saveProfile(firstName: String, lastName: String, email: String) {
        AppLogger.debug("saving with values: $firstName, $lastName, $email")

        // Set before the authentication call, so if the fallback runs, this Loading is replaced by
        // the "User not authenticated" Error.
        mutableState.value = ProfileState.Loading

        withAuthenticatedUser({
            reportSaveNotAuthenticated()
        }) { user ->
            saveProfileForUser(firstName, lastName, email, user)
        }
    }

    private fun reportImageNotAuthenticated() {
        mutableState.value = ProfileState.Error("User not authenticated")
    }

    private fun uploadImageForUser(file: File, user: User) {
        viewModelScope.launch {
            mutableState.value = ProfileState.Loading
            // A Success here is not final, because the user is refreshed afterwards. A successful
            // upload followed by a failed refresh ends as "Failed to refresh user: ..." rather
            // than Success.
            when (val result = uploadImage(user, file)) {
                is ApiResult.Failure -> mutableState.value = ProfileState.Error(
                    "Failed to set profile image: ${result.errorMessage()}"
                )
                is ApiResult.Success -> {
                    // refresh the user after the image change
                    when (val refresh = refreshUser(user)) {
                        is ApiResult.Failure -> mutableState.value = ProfileState.Error(
                            "Failed to refresh user: ${refresh.errorMessage()}"
                        )
                        is ApiResult.Success -> mutableState.value = ProfileState.Success
                    }
                }
            }
        }
    }

    private fun reportNotAuthenticated() {
        mutableState.value = ProfileState.Error("User not authenticated")
    }

    /**
     * Follows the same two steps as the upload path, deleteImage and then refreshUser, with a
     * separate error prefix for each step.
     */
    private fun deleteImageForUser(user: User) {
        viewModelScope.launch {
            mutableState.value = ProfileState.Loading
            when (val result = deleteImage(user)) {
                is ApiResult.Failure -> mutableState.value = ProfileState.Error(
                    "Failed to delete profile image: ${result.errorMessage()}"
                )
                is ApiResult.Success -> {
                    // refresh the user after the image removal
                    when (val refresh = refreshUser(user)) {
                        is ApiResult.Failure -> mutableState.value = ProfileState.Error(
                            "Failed to refresh user: ${refresh.errorMessage()}"
                        )
                        is ApiResult.Success -> mutableState.value = ProfileState.Success
                    }
                }
            }
        }
    }

    private fun reportSaveNotAuthenticated() {
        mutableState.value = ProfileState.Error("User not authenticated")
    }

    private fun saveProfileForUser(
        firstName: String,
        lastName: String,
        email: String,
        user: User,
    ) {
        viewModelScope.launch {
            val updateData = User.Update(
                first_name = firstName,
                last_name = lastName,
                email = email,
            )
            // Folds the two calls into one result. An update Failure is kept as it is and
            // refreshUser is skipped; otherwise the refresh result takes its place. Either failure
            // is then reported with the same "Failed to update profile" prefix.
            val result = when (val update = updateUser(user, updateData)) {
                is ApiResult.Failure -> update
                is ApiResult.Success -> {
                    refreshUser(user)
                }
            }
            when (result) {
                is ApiResult.Failure -> mutableState.value = ProfileState.Error(
                    "Failed to update profile: ${result.errorMessage()}"
                )
                is ApiResult.Success -> {
                    mutableState.value = ProfileState.Success
                }
            }
        }
    }
}
