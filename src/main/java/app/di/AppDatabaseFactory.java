/*
 * Static provider of AppDatabase that delegates to DatabaseModule.provideAppDatabase and throws if
 * the module returns null.
 */
package app.di;

import android.content.Context;
import com.mirodor.app.backend.local.AppDatabase;
import dagger.internal.Preconditions;

public final class AppDatabaseFactory {

  public static AppDatabase get(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context));
  }
}
