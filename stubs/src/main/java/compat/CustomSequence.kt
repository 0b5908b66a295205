/** Stand-in for a text type SequenceFilter singles out (invented name compat.CustomSequence). */
package compat

interface CustomSequence : CharSequence
