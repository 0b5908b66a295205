/** Stand-in for a filter candidate (invented name filtering.Candidate) that AnonymousIdFactory.accept receives. */
package filtering

class Candidate
