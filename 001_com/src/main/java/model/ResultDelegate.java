/*
 * Passes each result unchanged to the delegate; kind 0, kind 1 and any other kind all take the
 * same path.
 */
package model;

import network.Callback;
import network.Result;

public final class ResultDelegate implements Callback
{
	public final int kind;

	public final Callback delegate;

	public ResultDelegate(Callback delegate, int kind)
	{
		super();
		this.kind = kind;
		this.delegate = delegate;
	}

	@Override
	public void onResult(Result result)
	{
		switch (this.kind) {
			case 0:
				delegate.onResult(result);
				return;
			case 1:
				delegate.onResult(result);
				return;
		}
		delegate.onResult(result);
	}
}
