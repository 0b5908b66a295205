/** Stand-in for emoji2's input-connection type (invented name input.InputHandle): implemented by an InputConnectionWrapper. */
package input

interface InputHandle
