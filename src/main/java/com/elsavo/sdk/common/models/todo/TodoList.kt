/*
 * Pairs a non-null title and group type with icon_path, which is an Int.
 */
package com.elsavo.sdk.common.models.todo

data class TodoList(
    val title: String,
    val icon_path: Int,
    val type: TODO_GROUPS
)
