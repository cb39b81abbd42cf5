<%@ page contentType="text/html; charset=euc-kr" %>
<html>
<head><title>${boardConfig.title}</title></head>
<body>
<h1>${boardConfig.title}</h1>
</body>
</html>
