/*
 * Adapts an RxJava Observer so subclasses implement only onSuccess2 and onFailure. Each item is
 * cast to HttpResult: code 200 passes its data to onSuccess2, and any other code goes to onFailure
 * with the result's code and message. An exception thrown inside that handling, or a stream error,
 * reaches onFailure as -1 with the exception's message.
 */
package net.rentarex;

import base.http.HttpResult;
import app.util.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class HttpObserver<T> implements Observer {
  @Override
  public void onSubscribe(Disposable d) {
    
  }
  
  @Override
  public void onNext(Object obj) {
    HttpResult httpResult = (HttpResult) obj;
    try {
      if (httpResult.getCode() == 200) {
        onSuccess2((T) httpResult.getData());
      } else {
        if (httpResult.getCode() == 403 || httpResult.getCode() == 604) {
        } else if (httpResult.getCode() == 406) {
        }
        onFailure(httpResult.getCode(), httpResult.getMessage());
      }
      
      
    } catch (Exception e) {
      Logger.error(Logger.TAG, e);
      // This also catches exceptions thrown by the subclass's own onSuccess2 and turns them into a
      // -1 failure.
      onFailure(-1, e.getMessage());
    }
  }
  
  @Override
  public void onError(Throwable e) {
    try {
      Logger.error(Logger.TAG, e);
      onFailure(-1, e.getMessage());
    } catch (Exception e1) {
      // If onFailure itself throws here, the exception is only logged, so a failing handler cannot
      // break out of onError.
      Logger.error(Logger.TAG, e1);
    }
  }
  
  
  @Override
  public void onComplete() {
    
  }
  
  public abstract void onSuccess2(T o);
  
  public abstract void onFailure(int code, String errorMsg);
  
}
