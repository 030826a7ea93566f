/*
 * Immutable star rating with optional text; data class equality compares both fields.
 */
package app.model

data class CommentType (val star: Int, val content: String?)
