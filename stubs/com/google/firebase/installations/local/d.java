// Stands in for Firebase Installations' PersistedInstallation.RegistrationStatus (R8 name d).
package com.google.firebase.installations.local;

public enum d {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
