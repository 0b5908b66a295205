/*
 * Serves two roles over six untyped slots. As a network Callback it re-sends a request when the
 * failure cause is UnknownHostException, otherwise forwarding the result; as a Play Services
 * OnFailureListener it unpacks the slots by kind and hands them, with the exception, to a static
 * credential handler. Which object sits in which slot depends on the constructor and kind, so each
 * reader below casts by position.
 */
package model;

import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreatePasswordRequest;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;

import com.google.android.gms.tasks.OnFailureListener;

import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.core.Client;
import app.core.Requester;

import network.Callback;
import network.Consumer;
import network.FailureResult;
import network.Result;

import requests.HttpRequest;

public final class CredentialCallback implements Callback, OnFailureListener
{
	public final int kind;

	public final Object owner;

	public final Object request;

	public final Object next;

	public final Object callback;

	public final Object executor;


	public CredentialCallback(Object owner, Object request, Object next, Executor executor, Object callback,
						 int kind)
	{
		super();
		this.kind = kind;
		this.owner = owner;
		this.request = request;
		this.next = next;
		this.executor = executor;
		this.callback = callback;
	}

	/**
	 * Slot use here: owner is the client, request the path, executor the response Consumer, next
	 * the token; kind is 0.
	 */
	public CredentialCallback(Client client, String path, Consumer listener, Callback callback, String token)
	{
		super();
		this.kind = 0;
		this.owner = client;
		this.request = path;
		this.executor = listener;
		this.callback = callback;
		this.next = token;
	}

	@Override
	public void onResult(Result result)
	{
		// The retry rebuilds the URL from client.baseUrl plus the stored path, clears
		// client.session, reuses the token, and wraps the consumer in JsonConsumer kind 2 and the
		// callback in ResultDelegate kind 1. That new request reports straight to the callback, so
		// a second host failure is passed on rather than retried again.
		Client client = (Client) owner;
		Objects.requireNonNull(client);
		Callback callback = (Callback) this.callback;
		boolean noInternetConnection = result != null
			&& (result instanceof FailureResult) && ((FailureResult) result).getCause() instanceof UnknownHostException;
		if (noInternetConnection) { // if response is failed with UnknownHostException
			client.session = null;
			String fullUrl = (String) client.baseUrl + (String) request; // resend the request
			HttpRequest newRequest = new HttpRequest(fullUrl, new JsonConsumer(
				(Consumer) executor, 2), new ResultDelegate(callback, 1));

			newRequest.token = (String) next;

			((Requester) client.requester).enqueue(newRequest);
		}
		else {
			callback.onResult(result);
		}
	}

	@Override
	public void onFailure(Exception exception)
	{
		// Slot layouts: kind 1 clears credential state, with next holding the CancellationSignal;
		// kind 2 creates a password, with next holding the callback and callback the
		// CancellationSignal; other kinds get a credential, with owner holding the request and
		// request the controller.
		switch (this.kind) {
			case 1: {
				CancellationSignal cancellationSignal = (CancellationSignal) this.next;
				CredentialManagerCallback callback = (CredentialManagerCallback) this.callback;
				final Executor executor = (Executor) this.executor;
				CredentialProviderPlayServicesImpl.$r8$lambda$xkC7fgGfodJKtmFaQIa3aFn5f5k(
					(CredentialProviderPlayServicesImpl) owner,
					(ClearCredentialStateRequest) request,
					cancellationSignal,
					executor,
					callback,
					exception);
				return;
			}
			case 2: {
				CredentialManagerCallback callback = (CredentialManagerCallback) this.next;
				Executor executor = (Executor) this.executor;
				CancellationSignal cancellationSignal = (CancellationSignal) this.callback;
				CreatePasswordCredentialController.j(
					(CreatePasswordCredentialController) owner,
					(CreatePasswordRequest) request,
					callback,
					executor,
					cancellationSignal,
					exception);
				return;
			}
			default: {
				GetCredentialRequest getCredentialRequest = (GetCredentialRequest) owner;
				GetCredentialController getCredentialController = (GetCredentialController) request;
				CredentialManagerCallback callback = (CredentialManagerCallback) this.next;
				Executor executor = (Executor) this.executor;
				CancellationSignal cancellationSignal = (CancellationSignal) this.callback;
				GetCredentialController.e(
					getCredentialRequest, getCredentialController, callback, executor, cancellationSignal, exception);
				return;
			}
		}
	}
}
