/*
 * Forwards each accepted value to the delegate after casting it to JSONObject, so a value of
 * another type throws ClassCastException; every kind takes the same path.
 */
package model;

import network.Consumer;

import org.json.JSONObject;

public final class JsonConsumer implements Consumer
{
	public final int kind;

	public final Consumer delegate;

	public JsonConsumer(Consumer delegate, int kind)
	{
		super();
		this.kind = kind;
		this.delegate = delegate;
	}

	@Override
	public void accept(Object t)
	{
		switch (this.kind) {
			case 0:
				delegate.accept((JSONObject) t);
				return;
			case 1:
				delegate.accept((JSONObject) t);
				return;
		}
		delegate.accept((JSONObject) t);
	}
}
