package app.data.dao

// Inserts a new row; an existing id makes the insert return -1, and then the row is updated.
fun <T> upsert(row: T, insert: (T) -> Long, update: (T) -> Unit): Long
{
    val id = insert(row)
    // After an update the returned id stays -1, not the row's id.
    if (id == -1L) update(row)
    return id
}
