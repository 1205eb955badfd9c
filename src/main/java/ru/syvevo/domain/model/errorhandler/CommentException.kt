/*
 * Data-layer exception with a nullable message, declared as a subclass of the sealed
 * DataException.
 */
package ru.syvevo.domain.model.errorhandler

class CommentException (message: String?): DataException(message)
