/*
 * Defines storing a Firebase instance id passed in as a string.
 */
package ru.syvevo.domain.usecases

interface SetFirebaseInstanceIdUseCase{
    operator fun invoke(id: String)
}
