// Stand-in for the Mindbox mobile SDK's operation ids (cloud.mindbox:mobile-sdk), which no registry serves.
package cloud.mindbox.mobile_sdk.models.operation

/** A customer's external ids by name, for example "rBID" to "42"; pairs with a null value are left out. */
class Ids(vararg pairs: Pair<String, String?>) {
    val ids: Map<String, String> = pairs.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

    override fun equals(other: Any?): Boolean = other is Ids && other.ids == ids

    override fun hashCode(): Int = ids.hashCode()

    override fun toString(): String = "Ids($ids)"
}
