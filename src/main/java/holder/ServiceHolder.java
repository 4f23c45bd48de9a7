package holder;

import remote.RemoteService;

/**
 * Holds a reference to a remote service.
 */
public class ServiceHolder {

    /**
     * Final and set once, so a holder never switches to another service.
     */
    public final RemoteService service;

    public ServiceHolder(RemoteService service) {
        this.service = service;
    }
}
