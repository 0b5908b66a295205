/** Stand-in for kotlin-reflect's ClassifierDescriptor (invented name classifiers.Classifier). */
package classifiers;

public interface Classifier {}
