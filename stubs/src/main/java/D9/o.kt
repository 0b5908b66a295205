/** Stand-in for Hilt's ApplicationContextModule (obfuscated as D9.o): hands the application's context to the singleton component. */
package D9

import android.app.Application
import android.content.Context

class o(val application: Application) {
    fun provideContext(): Context = application
    fun provideApplication(): Application = application
}
