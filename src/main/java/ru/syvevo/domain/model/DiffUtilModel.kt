/*
 * Base class that requires each subclass to expose an id of the generic type.
 */
package ru.syvevo.domain.model

abstract class DiffUtilModel<Model> {
    abstract val id: Model
}
