/*
 * Initials from the first and last words of fullName: "ab cd ef" gives "AE", and a single word
 * gives one letter.
 */
package formatting

import model.Staff

val Staff.initials
    get() = fullName.split(" ").filter(String::isNotEmpty).run { listOfNotNull(firstOrNull(), drop(1).lastOrNull()) }
        .joinToString("") { it.take(1).uppercase() }
