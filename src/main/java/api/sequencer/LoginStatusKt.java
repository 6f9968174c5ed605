/*
 * Static predicates that classify a LoginApiResponse by its type and by whether it carries a login
 * token.
 */
package api.sequencer;

public final class LoginStatusKt {
   public static final boolean isLoggedOut(LoginApiResponse status) {
      boolean loggedOut;
      // Only the LOGOUT type counts here, and the token is not looked at.
      if (status.type == LoginApiResponse.Type.LOGOUT) {
         loggedOut = true;
      } else {
         loggedOut = false;
      }

      return loggedOut;
   }

   public static final boolean isLoggedIn(LoginApiResponse status) {
      int isLogin;
      if (status.type == LoginApiResponse.Type.LOGIN) {
         isLogin = 1;
      } else {
         isLogin = 0;
      }

      // LOGIN with a token means logged in.
      if (isLogin != 0 && status.loginTokenApi != null) {
         return true;
      } else {
         return false;
      }
   }

   public static final boolean isLoggingIn(LoginApiResponse status) {
      int isLogin;
      if (status.type == LoginApiResponse.Type.LOGIN) {
         isLogin = 1;
      } else {
         isLogin = 0;
      }

      // LOGIN without a token is reported as still logging in, so isLoggedIn and isLoggingIn never
      // both hold for the same status.
      if (isLogin != 0 && status.loginTokenApi == null) {
         return true;
      } else {
         return false;
      }
   }
}
