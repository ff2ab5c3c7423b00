/*
 * Maps one row of the objective_answer table, keyed by resource, paper and position, whose marks
 * column holds every mark for that position as one JSON array string.
 */
package com.soldedor.paper.subjective

import com.google.gson.annotations.Expose
import com.soldedor.sql.annotation.Column
import com.soldedor.sql.annotation.Id
import com.soldedor.sql.annotation.Table

@Table(name = "objective_answer")
class SubjectiveMark {
    @Column(name = "id")
    @Id
    @JvmField
    var id: Int = 0

    @Column(name = "resource_id")
    @JvmField
    var resource_id: Int = 0

    @Column(name = "paper_id")
    @JvmField
    var paper_id: Int = 0

    @Expose
    @Column(name = "position")
    @JvmField
    var position: Int = 0

    /**
     * Null or empty means no marks; SubjectiveMarkDao writes it and parses it back into a list of
     * Mark.
     */
    @Column(name = "marks")
    @JvmField
    var marks: String? = null
    override fun toString(): String {
        return "ObjectiveMark(id=$id, resource_id=$resource_id, paper_id=$paper_id, position=$position, marks=$marks)"
    }


}
