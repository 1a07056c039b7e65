package unnamed;

import d.a.a.a.u0.b.h0;
import d.u.c.j_2;

public final class ValueProvider extends j_2 implements d.u.b.a {
   public final     int kind;

   public  final Object value ;

    public ValueProvider(int kind, Object value ) {
        super(0);
        this.kind   = kind;
        this.value    = value ;
    }


    /**
     * Both kinds return value cast to h0. A value of another type throws ClassCastException. An
     * unknown kind raises NullPointerException.
     */
    @Override public final Object c() {
        switch (this.kind ) {
            case   0:
                 return (h0)          this.value ;
            case  1:
                return (h0) this.value ;
            default:
                throw null;
        }
    }
}
