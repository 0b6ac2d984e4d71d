package formatting

import model.Staff

/** The first letters of the first and the last name. */
val Staff.initials
    get() = fullName.split(" ").filter(String::isNotEmpty).run { listOfNotNull(firstOrNull(), drop(1).lastOrNull()) }
        .joinToString("") { it.take(1).uppercase() }
