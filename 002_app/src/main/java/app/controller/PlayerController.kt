package app.controller

/** The player controller HomeViewModel holds beside the background player (no call of it runs in the shell yet). */
class PlayerController
