/** Stand-in for Glide's ModelLoader (invented package loader): a loader of one kind of model. */
package loader

interface Loader
