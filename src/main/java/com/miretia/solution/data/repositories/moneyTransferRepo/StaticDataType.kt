/*
 * Defines the fixed Type descriptors for static-data lookups. Each one pairs a local id with a
 * TypeCode/ReferenceValue request body and the hint text shown as the list's first entry.
 */
package com.miretia.solution.data.repositories.moneyTransferRepo

import org.json.JSONObject

object StaticDataType {

    private fun createType(id: Int, typeCode: String, referenceValue: String, additionalData: String, isSavable: Boolean) =
        Type(id,
            JSONObject().apply {
                put("TypeCode", typeCode)
                put("ReferenceValue", referenceValue)
            },
            additionalData,
            isSavable
        )

    /**
     * Ids 1 to 4 must stay distinct because they key the stored lists.
     */
    val BANK_LIST = createType(1, "WSST-BKLV1", "NPL","Select Bank",true)
    val GENDER_LIST = createType(2, "WSST-GDRV1", "","Select Gender",true)
    val RELATION_LIST = createType(3, "WSST-RELV1", "","Select Relation",true)
    val STATE_LIST = createType(4, "WSST-STTV1", "NPL","Select State",true)

}
