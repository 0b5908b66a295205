/** Stand-in for WorkManager's ListenableWorker.Result.Failure (invented package core): a failed work result. */
package core

class Failure
