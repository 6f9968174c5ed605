/*
 * The onTimeout clause's owner: holds the timeout in milliseconds that the registration function
 * a_2 reads.
 */
package r4

class b_2(@JvmField val a: Long)
