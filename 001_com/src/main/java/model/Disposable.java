package model;

/**
 * Interface that marks the resource suitable for disposing.
 */
public interface Disposable
{

	/**
	 * Frees the resource completely.
	 */
	void destroy();


	/**
	 * Lets go of held references.
	 */
	void release();
}
