/*
 * Builds a repository that binds the process-wide AppState and PrefsStore singletons. Each is
 * created lazily on first use, so repositories created afterwards share the same two objects.
 */
package app.core;

import java.util.Objects;

import app.adapter.PrefsStore;

public final class AppRepository {
   /**
    * Static slot filled by callers such as LogoutRequester; the constructor itself never sets it.
    */
   public static AppRepository instance;
   public final AppState appState;
   public final PrefsStore preferences;

   public AppRepository() {
      if(AppState.instance == null) {
         AppState.instance = new AppState();
      }

      AppState state = AppState.instance;
      Objects.requireNonNull(state);
      this.appState = state;
      if(PrefsStore.instance == null) {
         PrefsStore.instance = new PrefsStore();
      }

      PrefsStore store = PrefsStore.instance;
      Objects.requireNonNull(store);
      this.preferences = store;
   }
}
