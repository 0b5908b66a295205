package app.auth

import app.api.ApiService

/**
 * holds the api service
 */
class ApiRepository(private val api: ApiService)
