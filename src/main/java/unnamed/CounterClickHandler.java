/*
 * Click listener that changes a Product quantity and keeps the count label and the Cart in step.
 * Kind 0 adds one, and kind 1 subtracts one but never goes below 1. Each click writes the new
 * quantity into the TextView, then passes the product id and quantity to Cart.updateQuantity.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import app.invoice.fragment.product.Cart;
import app.models.Product;

import kotlin.jvm.internal.Intrinsics;

public final class CounterClickHandler implements View.OnClickListener {
    public final int kind;
   public   final   Object listener;
   public final   Object    state;
   public   final   Object    countView;

    public CounterClickHandler(int kind, Object listener, Object state, Object countView) {
        this.kind  =  kind;
        this.listener  =  listener;
        this.state   =  state;
        this.countView   =  countView;
    }

    @Override  public final void onClick(View view) {
        Cart cart;
        // listener must be a Cart, state a Product and countView a TextView, or the casts throw.
        switch (this.kind) {
            case 0:
                Product product =   (Product) this.state;
                product.quantity = product.quantity + 1;

                // The product is added to the cart only when it goes from 0 to 1. For example, 0
                // becomes 1 and gives addProduct then updateQuantity(id, 1), while 2 becomes 3
                // gives only the update.
                if (product.quantity == 1) {
                    Cart.addProduct((Cart) this.listener, product);
                }

                TextView textViewCount = (TextView) this.countView;
                Intrinsics.checkExpressionValueIsNotNull(textViewCount, "textViewCount");
                textViewCount.setText(String.valueOf(((Product) this.state).quantity));
                cart = (Cart) this.listener;
                Product product2 = (Product) this.state;
                Cart.updateQuantity(cart, product2.id, product2.quantity);
                return;
            case 1:
                Product product3 = (Product) this.state;

                // The quantity floors at 1, so 3 becomes 2 but 1 stays 1, and this path never
                // brings it to 0.
                if (product3.quantity > 1) {
                    product3.quantity -=  1;
                }
                TextView textViewCount2 = (TextView) this.countView;
                Intrinsics.checkExpressionValueIsNotNull(textViewCount2, "textViewCount");
                textViewCount2.setText(String.valueOf(((Product) this.state).quantity));

                // The update is sent even when the quantity did not change.
                cart = (Cart) this.listener;
                Product product4 = (Product) this.state;
                Cart.updateQuantity(cart, product4.id, product4.quantity);
                return;
            default:
                // Throwing null raises a NullPointerException for any kind other than 0 or 1.
                throw null;
        }
    }
}
