/* Stand-in for DSBridge's CompletionHandler (wendu.dsbridge), written from this app's calls: an asynchronous
   JS-called method answers through it. */
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void setProgressData(T value);
}
