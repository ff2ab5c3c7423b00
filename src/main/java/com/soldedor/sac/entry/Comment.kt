/*
 * Makes the Comment class of com.soldedor.main.entry usable here under the same name.
 */
package com.soldedor.sac.entry

typealias Comment = com.soldedor.main.entry.Comment
