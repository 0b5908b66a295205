/** Stand-in for Compose UI's currentValueOf (invented name nodes.NodeLocals): the same as node.NodeLocals. */
package nodes

typealias NodeLocals = node.NodeLocals
