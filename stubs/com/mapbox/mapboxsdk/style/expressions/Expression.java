// Stand-in for the Mapbox Maps SDK for Android's Expression: an operator and its arguments,
// kept as given (nothing evaluates it here).
package com.mapbox.mapboxsdk.style.expressions;

public class Expression {
    private final String operator;
    private final Expression[] arguments;

    public Expression(String operator, Expression... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public static Expression get(String key) {
        return new Expression("get", new ExpressionLiteral(key));
    }

    public static class ExpressionLiteral extends Expression {
        private final Object literal;

        public ExpressionLiteral(Object literal) {
            super("literal");
            this.literal = literal;
        }
    }
}
