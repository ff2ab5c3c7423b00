package sacserver;

/** One part's endpoints: register(s) adds its routes with s.get(path, handler) / s.post(path, handler). */
public interface Endpoints {
    void register(SacServer s);
}
