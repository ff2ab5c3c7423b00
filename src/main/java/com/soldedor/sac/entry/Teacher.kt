/*
 * Makes the Teacher class of com.soldedor.main.entry usable here under the same name.
 */
package com.soldedor.sac.entry

typealias Teacher = com.soldedor.main.entry.Teacher
