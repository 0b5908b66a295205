package options

/** Options of the receiver's init; none are read yet. */
class InitOptions
