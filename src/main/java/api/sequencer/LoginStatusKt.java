package api.sequencer;

public final class LoginStatusKt {
   public static final boolean isLoggedOut(LoginStatus status) {
      boolean loggedOut;
      if (status.kind == LoginStatus.Kind.LOGOUT) {
         loggedOut = true;
      } else {
         loggedOut = false;
      }

      return loggedOut;
   }

   public static final boolean isLoggedIn(LoginStatus status) {
      int isLogin;
      if (status.kind == LoginStatus.Kind.LOGIN) {
         isLogin = 1;
      } else {
         isLogin = 0;
      }

      if (isLogin != 0 && status.completed) {
         return true;
      } else {
         return false;
      }
   }

   public static final boolean isLoggingIn(LoginStatus status) {
      int isLogin;
      if (status.kind == LoginStatus.Kind.LOGIN) {
         isLogin = 1;
      } else {
         isLogin = 0;
      }

      if (isLogin != 0 && !status.completed) {
         return true;
      } else {
         return false;
      }
   }
}
