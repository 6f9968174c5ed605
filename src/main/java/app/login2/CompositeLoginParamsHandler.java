/*
 * Sends a login request to the first handler in its list whose canHandle accepts it, so list order
 * decides between handlers that would both match. canHandle and handle each run their own search,
 * so a handler's canHandle may be called twice for one request. When nothing matches, handle only
 * logs the request's fields at info level.
 */
package app.login2;

import app.strings.Strings;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import logging.Logger;

public final class CompositeLoginParamsHandler implements LoginParamsHandler {
    /**
     * Kept as passed; its iteration order is the priority order.
     */
    public final List<LoginParamsHandler> handlers;

    static {
        StringsKt.take("CompositeLoginParamsHandler", 23);
    }

    public CompositeLoginParamsHandler(List<? extends LoginParamsHandler> handlers) {
        this.handlers = (List<LoginParamsHandler>) handlers;
    }

    @Override
    public boolean canHandle(LoginRequest loginParams) {
        return findHandler(loginParams) != null;
    }

    @Override
    public void handle(LoginRequest loginParams) {
        LoginParamsHandler handler = findHandler(loginParams);
        if (handler != null) {
            handler.handle(loginParams);
        } else {
            Logger.LogPrinter logPrinter = Logger.PRINTER;

            // The message lists every field except returnApi, in a format unlike
            // LoginRequest.toString.
            boolean isSuccess = loginParams.isSuccess;
            String loginAction = loginParams.loginAction;
            String authority = loginParams.authority;
            String loginUrlSuccessOrFailure = loginParams.loginUrlSuccessOrFailure;
            String refererUrl = loginParams.refererUrl;
            String loginFromUrl = loginParams.loginFromUrl;

            StringBuilder sb = new StringBuilder();
            sb.append("LoginParams");
            sb.append("(isSuccess=");
            sb.append(isSuccess);
            sb.append(",loginAction='");
            sb.append(loginAction);
            sb.append("', authority='");
            sb.append(authority);
            sb.append("',loginUrlSuccessOrFailure=");
            sb.append(loginUrlSuccessOrFailure);
            sb.append(",refererUrl=");
            sb.append(refererUrl);
            sb.append(", loginFromUrl=");
            sb.append(loginFromUrl);
            sb.append(")");

            String message = sb.toString();
            logPrinter.info(Strings.concat("Cannot find LoginParamsHandler to handle ", message));
        }
    }

    /**
     * Linear scan that returns null for an empty list or when every canHandle is false.
     */
    public LoginParamsHandler findHandler(LoginRequest loginParams) {
        Iterator<LoginParamsHandler> iterator = handlers.iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object handler = iterator.next();
                if (((LoginParamsHandler) handler).canHandle(loginParams)) {
                    return (LoginParamsHandler) handler;
                }
            } else {
                return null;
            }
        }
    }
}
